package core.base.interfaces;

/**
 * A fragment that wants the back press before its activity.
 */
public interface FragmentBackHandler {

    /**
     * @return true when the fragment consumed the back press
     */
    boolean onBackPressed();
}
