package tw.com.ralderio.onehr1.utils.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open / closed state of SwipeRevealLayout rows in a RecyclerView by row id, so a
 * recycled row shows the state of the item it now holds. With setOpenOnlyOne(true), opening one
 * row closes the others.
 */
public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Set<String> mOpenIds = new HashSet<>();
    private boolean mOpenOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        // the view may have held another id before it was recycled
        mLayouts.values().remove(layout);
        mLayouts.put(id, layout);
        layout.setStateListener(null);
        if (mOpenIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener((view, opened) -> {
            if (opened) {
                if (mOpenOnlyOne) {
                    for (Map.Entry<String, SwipeRevealLayout> entry : mLayouts.entrySet()) {
                        if (!entry.getKey().equals(id) && entry.getValue().isOpened()) {
                            entry.getValue().close(true);
                        }
                    }
                    mOpenIds.clear();
                }
                mOpenIds.add(id);
            } else {
                mOpenIds.remove(id);
            }
        });
    }

    public void closeLayout(String id) {
        mOpenIds.remove(id);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }
}
