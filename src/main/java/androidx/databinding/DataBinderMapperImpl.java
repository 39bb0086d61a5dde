package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil creates in its static initializer
 * (the data binding compiler would generate it). Module mappers are added by package (addMapper
 * appends ".DataBinderMapperImpl") and loaded on first lookup; each brings its dependencies
 * (library modules, baseAdapters) through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    for (String module : new String[] {"main", "home", "player", "search", "community", "user",
        "more", "download", "libDownload", "common", "advertise", "base"}) {
      addMapper("com.jaldavan." + module);
    }
  }
}
