package com.quaderia.rfq;

import java.io.Serializable;

/*
  this is bean class for wage type list of the contractor
*/

public class AIFUKWageObject implements Serializable
{
  public int wagetypeid = 0;
  public int wagetypedropdownid = 0;
  /**
   * fields starts with five slots, and each slot is null until assigned.
   */
  public String[] fields = new String[5];

  public AIFUKWageObject() {
  }
}
