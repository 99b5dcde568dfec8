// Stand-in for PermissionsDispatcher (com.github.hotchemi:permissionsdispatcher), which no
// registry here serves: only the members this app calls.
package permissions.dispatcher;

/**
 * A permission request the app keeps while the system dialog is open: proceed asks again,
 * cancel drops it, grant runs the guarded action.
 */
public interface GrantableRequest {

    void proceed();

    void cancel();

    void grant();
}
