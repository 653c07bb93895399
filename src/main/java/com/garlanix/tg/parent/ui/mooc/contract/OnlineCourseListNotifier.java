package com.garlanix.tg.parent.ui.mooc.contract;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Passes the filter options and unsubscribe results of a list fragment on to whoever hosts it:
 * the parent fragment first, else the activity, when it implements {@link Listener}.
 */
public final class OnlineCourseListNotifier {

    public interface Listener {
        void onFilterOptionsSuccess(List<String> gradeList, List<String> subjectList);

        void onDeleteSubscribeFinish(boolean success, String message);
    }

    private OnlineCourseListNotifier() {
    }

    /**
     * The parent fragment wins over the activity. With neither implementing Listener the result is
     * null and notices are dropped.
     */
    private static Listener listenerOf(Fragment fragment) {
        if (fragment.getParentFragment() instanceof Listener) {
            return (Listener) fragment.getParentFragment();
        }
        // A detached fragment has no activity, so it falls through to null.
        if (fragment.getActivity() instanceof Listener) {
            return (Listener) fragment.getActivity();
        }
        return null;
    }

    public static void notifyFilterOptionsSuccess(Fragment fragment, List<String> gradeList, List<String> subjectList) {
        Listener listener = listenerOf(fragment);
        if (listener != null) {
            listener.onFilterOptionsSuccess(gradeList, subjectList);
        }
    }

    public static void notifyDeleteSubscribeFinish(Fragment fragment, boolean success, String message) {
        Listener listener = listenerOf(fragment);
        if (listener != null) {
            listener.onDeleteSubscribeFinish(success, message);
        }
    }
}
