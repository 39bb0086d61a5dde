// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's caption (the stand-in
// draws it at the bottom right when enabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
