/*
 * Handles a checkbox toggle for one row of a ContactListAdapter's filtered list. When the box is
 * checked, it first unchecks the first entry found already checked and stores that entry's index
 * in selectedPosition; it then writes the new state to the row and reports both positions to the
 * adapter's listener.
 */
package app.contact2;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactListAdapter owner;
    public final int position;

    public CheckedChangeListener(ContactListAdapter contactListAdapter, int i) {
        this.owner = contactListAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ContactListAdapter contactListAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(contactListAdapter, "this$0");
        if (z) {
            int size = contactListAdapter.filteredList.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (contactListAdapter.filteredList.get(i2).isChecked()) {
                    contactListAdapter.filteredList.get(i2).setChecked(false);
                    contactListAdapter.selectedPosition = i2;
                    break;
                }
            }
        }
        contactListAdapter.filteredList.get(i).setChecked(z);
        ContactListAdapter.OnPositionChangeListener onPositionChangeListener = contactListAdapter.listener;
        Intrinsics.checkNotNull(onPositionChangeListener);
        // selectedPosition keeps its earlier value when the box is unchecked or when no entry was
        // checked before; the listener must be set, since checkNotNull throws on null.
        onPositionChangeListener.onPositionChanged(contactListAdapter.selectedPosition, i);
    }
}
