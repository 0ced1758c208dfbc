/*
 * Empty class with no fields, methods or behaviour.
 */
package videomedia.photovideomaker;

public class BR {
}
