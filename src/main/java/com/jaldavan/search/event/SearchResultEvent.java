package com.jaldavan.search.event;

/**
 * Posted by SearchActivity with the searched word and the raw answer, for the result tabs to parse.
 */
public class SearchResultEvent {
    private String searchWord;
    private String searchJsonData;

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getSearchJsonData() {
        return searchJsonData;
    }

    public void setSearchJsonData(String searchJsonData) {
        this.searchJsonData = searchJsonData;
    }
}
