/*
 * Holds one user's point total as a mutable public counter that starts at zero.
 */
package app.model;

public class UserPoints {

    public int points;
    
    public UserPoints() {
    }

}
