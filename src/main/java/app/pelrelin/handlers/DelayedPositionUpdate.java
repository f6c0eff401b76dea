/*
 * Runs as a task that brings the fragment's tabs up to date and redraws one row in a question
 * list. The adapter is looked up by the entry's key in a static map of QuestionRenderer, so the
 * entry is used only for its key. The position must be an index in that adapter.
 */
package app.pelrelin.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Refreshes the fragment's tabs, then passes the position to the adapter registered under the
 * entry's key. Kind 0 uses the section adapters, other values the group-box adapters.
 */
public final class DelayedPositionUpdate implements Runnable {
    private final int kind;
    private final Map.Entry entry;
    /**
     * Unboxed when passed to notifyItemChanged, so it must not be null.
     */
    private final Integer position;
    private final PelreLinFragment fragment;

    public DelayedPositionUpdate(PelreLinFragment pelreLinFragment, Map.Entry entry, Integer num, int i) {
        this.kind = i;
        this.fragment = pelreLinFragment;
        this.entry = entry;
        this.position = num;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.fragment.refreshTabs();
                HashMap<String, QuestionListAdapter> adapters = QuestionRenderer.questionsById;
                // With the map null or empty only the tabs refresh; otherwise refreshTabs runs a
                // second time before the lookup.
                if (adapters != null && !adapters.isEmpty()) {
                    this.fragment.refreshTabs();
                    RecyclerView.Adapter adapter = QuestionRenderer.questionsById.get(this.entry.getKey());
                    // A key with no registered adapter is skipped without error.
                    if (adapter != null) {
                        adapter.notifyItemChanged(this.position);
                    }
                }
                return;
            }
            default: {
                this.fragment.refreshTabs();
                HashMap<String, SeenQuestionsAdapter> adapters = QuestionRenderer.groupsById;
                if (adapters != null && !adapters.isEmpty()) {
                    this.fragment.refreshTabs();
                    // The section fallback is reached only when groupsById is non-empty, even if
                    // sectionRepetitiveAdapters holds the key.
                    RecyclerView.Adapter adapter = QuestionRenderer.groupsById.get(this.entry.getKey());
                    // Group boxes inside sections are kept apart from the main list's boxes.
                    if (adapter == null) {
                        adapter = QuestionRenderer.sectionRepetitiveAdapters.get(this.entry.getKey());
                    }
                    if (adapter != null) {
                        adapter.notifyItemChanged(this.position);
                    }
                }
                return;
            }
        }
    }
}
