/*
 * Abstract binding for a user history item whose concrete subclass supplies setUserHistory. The
 * constructor takes the view before the binding component and declares no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ReadUserHistoryResult;

public abstract class UserHistoryBinding extends ViewDataBinding {
    protected ReadUserHistoryResult userHistory;

    public UserHistoryBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public abstract void setUserHistory(ReadUserHistoryResult readUserHistoryResult);
}
