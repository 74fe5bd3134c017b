/*
 * A name and number pair listed in UserProfile.Info.Rescuers, built through its two-argument
 * constructor.
 */
package com.prirarix.data.model;

public class Rescuer {

    public String RescuerName;
    public String RescuerNumber;

    public Rescuer(String rescuerName, String rescuerNumber) {
        RescuerName = rescuerName;
        RescuerNumber = rescuerNumber;
    }
}
