package app.ui.mvp;

/**
 * Presenter tied to one view; onDestroy lets go of it, so the view must not be used after that.
 */
public class MvpPresenter<V extends MvpView> {

    public V view;

    public MvpPresenter(V view) {
        this.view = view;
    }

    public void onDestroy() {
        view = null;
    }
}
