package com.velrotia.app.base.account;

/**
 * An account provider that tells registered listeners about account-center events.
 */
public interface IRennoRel {
    void addListener(IActionListener listener);

    void removeListener(IActionListener listener);
}
