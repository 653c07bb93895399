/*
 * Callback that receives a fragment to navigate to along with a title to show.
 */
package com.garlanix.tg.parent.ui.file.inter;

import androidx.fragment.app.Fragment;

public interface NavigateToFragmentListener {

    void navigateToFragment(Fragment fragment, String title);

}
