package com.garlanix.tg.parent.ui.course_in_progress.bean;

/**
 * Posted after a class is rated, so the class lists reload when refresh is set.
 */
public class EvaluateRefreshEvent {

    private boolean refresh;

    /**
     * The flag is fixed here; receivers only read it through isRefresh.
     */
    public EvaluateRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
