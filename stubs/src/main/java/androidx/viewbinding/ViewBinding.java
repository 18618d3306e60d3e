// Stand-in for androidx.viewbinding.ViewBinding (no registry serves the viewbinding artifact):
// the interface that every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
