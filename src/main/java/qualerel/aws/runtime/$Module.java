package qualerel.aws.runtime;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

/**
 * Hands the library's jsii assembly, packed into this jar by the build, to the jsii kernel, and
 * maps its type names to the Java proxies of this package.
 */
public final class $Module extends JsiiModule {
    /**
     * Only type names under this prefix belong to this module.
     */
    private static final String PREFIX = "@qualerel/aws-runtime.";

    public $Module() {
        super("@qualerel/aws-runtime", "0.1.0", $Module.class, "qualerel-aws-runtime-0.1.0.tgz");
    }

    @Override
    protected List<Class<? extends JsiiModule>> getDependencies() {
        // Listed so that CDK and constructs types used in this assembly resolve too.
        return Arrays.asList(software.amazon.awscdk.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // For example, "@qualerel/aws-runtime.WebService" maps to qualerel.aws.runtime.WebService,
        // while any other prefix fails here.
        if (!fqn.startsWith(PREFIX)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
        return Class.forName("qualerel.aws.runtime." + fqn.substring(PREFIX.length()));
    }
}
