/*
 * Implemented by ActivityTermsLinkProvider, which reads the address from string resources.
 */
package links;

/** Gives the address of the terms and conditions. */
public interface TermsLinkProvider {
    String getTermsUrl();
}
