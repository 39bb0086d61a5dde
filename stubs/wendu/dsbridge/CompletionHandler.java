package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (DSBridge is served by no registry here): hands the
 * result of an asynchronous bridge method back to the page's callback.
 */
public interface CompletionHandler<T> {
    void complete(T result);
}
