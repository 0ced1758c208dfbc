package unnamed;

import java.io.IOException;

/** A request was refused because the device has no connected network. */
public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("No network connection");
    }
}
