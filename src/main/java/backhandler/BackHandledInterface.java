package backhandler;

/**
 * Something that may handle the back key before its activity does.
 */
public interface BackHandledInterface {

    /**
     * @return true when the back key was handled here and goes no further
     */
    boolean onBackPressed();
}
