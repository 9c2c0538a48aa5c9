/*
 * Empty subclass that adds nothing to UserManagementViewModel's behaviour.
 */
package app.configuration.opensite;

import app.viewmodel.UserManagementViewModel;

public class SelfCheckHostBase extends UserManagementViewModel {}
