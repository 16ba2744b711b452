/*
 * Stand-in for androidx ViewBinding (androidx viewbinding is not served to this build).
 * It keeps only the members the app calls.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated view binding. */
public interface ViewBinding {

    /** The binding's root view. */
    @NonNull
    View getRoot();
}
