// Stand-in for androidx.databinding:viewbinding, which no reachable registry serves.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
