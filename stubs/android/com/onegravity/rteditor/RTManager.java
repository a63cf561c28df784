/*
 * Stand-in for the Android-RTEditor rich text library (com.onegravity.rteditor), which cannot be had here.
 * Only the members the company screens call: rich text is kept as HTML through android.text.Html.
 */
package com.onegravity.rteditor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.onegravity.rteditor.api.RTApi;

import java.util.ArrayList;

public class RTManager {
    public enum ToolbarVisibility { AUTOMATIC, SHOW, HIDE }

    private final RTApi rtApi;
    private final ArrayList<RTEditText> editors = new ArrayList<>();
    private final ArrayList<ViewGroup> toolbarContainers = new ArrayList<>();

    public RTManager(RTApi rtApi, Bundle savedInstanceState) {
        this.rtApi = rtApi;
    }

    public void registerEditor(RTEditText editor, boolean useRichTextEditing) {
        editors.add(editor);
    }

    public void registerToolbar(ViewGroup toolbarContainer, RTToolbar toolbar) {
        toolbarContainers.add(toolbarContainer);
    }

    public void setToolbarVisibility(ToolbarVisibility visibility) {
        for (ViewGroup container : toolbarContainers) {
            container.setVisibility(visibility == ToolbarVisibility.HIDE ? View.GONE : View.VISIBLE);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy(boolean isSaved) {
        editors.clear();
        toolbarContainers.clear();
    }
}
