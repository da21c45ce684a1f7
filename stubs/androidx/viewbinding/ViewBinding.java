// Stand-in for androidx.viewbinding's ViewBinding, not the real library: the interface that the
// generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
