package app.ui.base;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a presenter that runs background tasks for one view. destroy() disposes the tasks
 * still queued and lets go of the view.
 */
public class BasePresenter {
    public BaseView view;
    public List<Disposable> taskQueue = new ArrayList<>();

    public BasePresenter(BaseView view) {
        this.view = view;
    }

    public void destroy() {
        if (taskQueue != null) {
            for (Disposable task : taskQueue) {
                task.dispose();
            }
            taskQueue.clear();
        }
        view = null;
    }
}
