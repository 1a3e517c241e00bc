/*
 * IdentityCodeView exposes one of these as its SMS retriever helper; calling start() begins its
 * work.
 */
package helpers;

/** Work that a screen's activity runs for it. */
public interface ActivityHelper {
    void start();
}
