/*
 * Adapts Consumer<String> to the identity-code screen: each accepted code goes to type() on the
 * view's code input, rather than being set directly.
 */
package codeentry;

import java.util.function.Consumer;

import identitycode.IdentityCodeView;

/** Feeds a code into the screen's code input, as if typed, so that its listener gets it. */
public class CodeConsumer implements Consumer<String> {
    private final IdentityCodeView view;

    public CodeConsumer(IdentityCodeView view) {
        this.view = view;
    }

    @Override
    public void accept(String code) {
        view.getCodeInput().type(code);
    }
}
