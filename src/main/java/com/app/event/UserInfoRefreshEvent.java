package com.app.event;

/**
 * Posted after the user info was reloaded from the server (User.Getuserinfo), so screens showing it rebind.
 */
public class UserInfoRefreshEvent {
}
