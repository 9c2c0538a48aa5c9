package com.velrotia.app.platform.usermanager.userpermission;

public class UserPermission {
}
