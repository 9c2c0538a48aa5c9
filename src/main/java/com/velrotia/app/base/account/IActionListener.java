package com.velrotia.app.base.account;

/**
 * Account-center events a page listens to.
 */
public interface IActionListener {
    /**
     * The account was signed out in the account center.
     */
    void hwLogout();
}
