// Stand-in for androidx.viewbinding.ViewBinding (view-binding runtime; no registry here serves it):
// what a generated view binding offers, its layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
