package com.app.event;

/**
 * Posted after a login (phone or WeChat) has stored the new session; open login screens close and web pages pick up the token.
 */
public class LoginEvent {
}
