/*
 * Runnable that copies a shared download counter into a progress bar and two text views. It reads
 * the caller's Ref holders when it runs, so each run shows the latest values.
 */
package app.constants;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;


public final class ProgressUpdateTask implements Runnable {
    public final ProgressBar progressBar;
    public final Ref.LongRef progress;
    public final Ref.IntRef total;
    public final TextView percentText;
    public final TextView countText;

    public ProgressUpdateTask(ProgressBar progressBar, Ref.LongRef _progress, Ref.IntRef _total, TextView percentText, TextView countText) {
        this.progressBar = progressBar;
        this.progress = _progress;
        this.total = _total;
        this.percentText = percentText;
        this.countText = countText;
    }

    @Override
    public final void run() {

        // The integer percentage is progress * 100 / total, computed as a long before the cast, so
        // 37 of 200 gives 18. A total of 0 throws ArithmeticException.
        this.progressBar.setProgress((int) (this.progress.element * 100 / this.total.element));

        this.percentText.setText((int) (this.progress.element * 100 / this.total.element) + "%");

        // The count view shows the same percentage number, without the % sign.
        this.countText.setText("" + (int) (this.progress.element * 100 / this.total.element));
    }
}
