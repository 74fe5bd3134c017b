/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.prirarix.data.holder;

public class SessionHolder {

}
