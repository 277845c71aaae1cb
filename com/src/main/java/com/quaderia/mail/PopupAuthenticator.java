package com.quaderia.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/* Answers the mail session with the user name and password it was given */
public class PopupAuthenticator extends Authenticator {
  private String username;
  private String password;

  public PopupAuthenticator(String username, String password) {
    this.username = username;
    this.password = password;
  }

  /**
   * Called by the mail session when a server asks for credentials. It always returns the pair
   * given to the constructor.
   */
  protected PasswordAuthentication getPasswordAuthentication() {
    return new PasswordAuthentication(username, password);
  }
}
