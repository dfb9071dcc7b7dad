/*
 * Carries the optional repository and branch for the App's pipeline as a jsii struct. Callers fill
 * a Builder, and build() returns a proxy that holds plain Java values. A proxy made from a kernel
 * object reference reads both fields through the jsii kernel once, in its constructor.
 * $jsii$toJson wraps the fields that are set, together with the struct's type name, for the
 * kernel. equals and hashCode compare by value and treat two nulls as equal.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Where the App's pipeline takes its source from; both fields are optional.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.Configuration")
@Jsii.Proxy(Configuration.Jsii$Proxy.class)
public interface Configuration extends JsiiSerializable {
    /**
     * GitHub repository, as owner/name, that the pipeline builds from.
     */
    default @Nullable String getRepository() {
        // Null stands for "not given". The builder-made proxy overrides this and returns whatever
        // was set, null included.
        return null;
    }

    /**
     * Branch of that repository; main where it is read and not given.
     */
    default @Nullable String getBranch() {
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Neither field is checked, so an empty builder still builds a struct whose two getters return
     * null.
     */
    final class Builder implements software.amazon.jsii.Builder<Configuration> {
        String repository;
        String branch;

        public Builder repository(String repository) {
            this.repository = repository;
            return this;
        }

        public Builder branch(String branch) {
            this.branch = branch;
            return this;
        }

        @Override
        public Configuration build() {
            // Each call makes a new proxy from the builder's current values, so setter calls made
            // afterwards do not change structs that were already built.
            return new Jsii$Proxy(this);
        }
    }

    final class Jsii$Proxy extends JsiiObject implements Configuration {
        private final String repository;
        private final String branch;

        /**
         * Used when the kernel hands back an object that lives in the jsii runtime. Both values
         * are fetched here once, so later getter calls never go back to the kernel.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.repository = Kernel.get(this, "repository", NativeType.forClass(String.class));
            this.branch = Kernel.get(this, "branch", NativeType.forClass(String.class));
        }

        protected Jsii$Proxy(final Builder builder) {
            // Builds the value on the Java side from the builder alone, without reading anything
            // from the kernel.
            super(JsiiObject.InitializationMode.JSII);
            this.repository = builder.repository;
            this.branch = builder.branch;
        }

        @Override
        public final String getRepository() {
            return this.repository;
        }

        @Override
        public final String getBranch() {
            return this.branch;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Unset fields are left out rather than sent as null. For example, a struct with only
            // repository given produces data holding just repository, which the other side reads
            // as branch absent.
            if (this.getRepository() != null) {
                data.set("repository", om.valueToTree(this.getRepository()));
            }
            if (this.getBranch() != null) {
                data.set("branch", om.valueToTree(this.getBranch()));
            }

            // The kernel recognises a struct by the $jsii.struct wrapper, which carries the fqn
            // and the data object.
            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.Configuration"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing getClass means a proxy never equals some other Configuration
            // implementation, even one with the same values.
            if (o == null || getClass() != o.getClass()) return false;

            final Configuration.Jsii$Proxy that = (Configuration.Jsii$Proxy) o;

            if (this.repository != null ? !this.repository.equals(that.repository) : that.repository != null) return false;
            return this.branch != null ? this.branch.equals(that.branch) : that.branch == null;
        }

        @Override
        public final int hashCode() {
            // Each field is folded in with the usual 31 multiplier, and a null field counts as 0.
            // For example, both fields null gives a hash of 0.
            int result = this.repository != null ? this.repository.hashCode() : 0;
            result = 31 * result + (this.branch != null ? this.branch.hashCode() : 0);
            return result;
        }
    }
}
