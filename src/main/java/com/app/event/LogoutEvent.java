package com.app.event;

/**
 * Posted after the user logged out or removed the account.
 */
public class LogoutEvent {
}
