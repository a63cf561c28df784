// Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui): the registry serves
// navigation-ui only at 2.9.5, which would lift lifecycle/compose past the project's set.
// BaseActivity only declares a field of this type; this holds the top-level destination ids.
package androidx.navigation.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;

    public AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = new HashSet<>(topLevelDestinations);
    }

    public Set<Integer> getTopLevelDestinations() {
        return Collections.unmodifiableSet(topLevelDestinations);
    }
}
