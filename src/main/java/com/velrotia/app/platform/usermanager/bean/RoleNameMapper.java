package com.velrotia.app.platform.usermanager.bean;

public class RoleNameMapper {
}
