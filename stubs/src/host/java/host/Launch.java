// Host launcher (stand-in for a phone): starts the app under Robolectric outside `mvn test`.
// `mvn -q test-compile exec:exec` runs this; the screens and the user's actions are in ShowApp.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Launch {
    public static void main(String[] args) {
        // as a phone's window manager: a dialog's window is the size it asks for, kept on the display
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        Result result = new JUnitCore().run(ShowApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
