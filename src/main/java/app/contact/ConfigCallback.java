/*
 * Supplies titles for a TabLayoutMediator: position 0 is labelled "All", position 1 "Recent", and
 * any later position keeps whatever text it already had.
 */
package app.contact;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ConfigCallback implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Unused by onConfigureTab.
     */
    public final int kind;

    public ConfigCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText("All");
        } else {
            // Positions above 1 return early and set no text.
            if (position != 1)
                return;
            tab.setText("Recent");
        }
    }
}
