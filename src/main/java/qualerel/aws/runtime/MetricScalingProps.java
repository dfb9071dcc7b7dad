/*
 * Describes step scaling of a web service's task count on a metric as a jsii struct: the metric,
 * the step intervals, a required maximum and an optional minimum. The Builder collects values, and
 * build() turns them into a proxy that rejects a missing required field with a
 * NullPointerException naming it. A proxy created from a kernel reference instead fetches all four
 * fields through the kernel. $jsii$toJson writes every required field but writes minCapacity only
 * when set. equals and hashCode compare all four fields by value.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.applicationautoscaling.ScalingInterval;
import software.amazon.awscdk.services.cloudwatch.IMetric;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Step scaling of a WebService's task count on a metric; minCapacity is the only optional field.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.MetricScalingProps")
@Jsii.Proxy(MetricScalingProps.Jsii$Proxy.class)
public interface MetricScalingProps extends JsiiSerializable {
    /**
     * The tests and ExampleApp pass the service's CPU utilization here. The step boundaries are
     * compared against this metric.
     */
    @NotNull IMetric getMetric();

    /**
     * Each interval pairs a bound with a change in task count. In WebServiceTest, lower 80 with
     * change 2 becomes an alarm at threshold 80 plus a ChangeInCapacity step of +2 starting 0
     * above that alarm.
     */
    @NotNull List<ScalingInterval> getScalingSteps();

    /**
     * Upper limit for the task count, which matters when this call is the one that creates the
     * task count.
     */
    @NotNull Number getMaxCapacity();

    /**
     * Used only by the call that makes the task count; 1 when not given.
     */
    default @Nullable Number getMinCapacity() {
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    final class Builder implements software.amazon.jsii.Builder<MetricScalingProps> {
        IMetric metric;
        List<ScalingInterval> scalingSteps;
        Number maxCapacity;
        Number minCapacity;

        public Builder metric(IMetric metric) {
            this.metric = metric;
            return this;
        }

        /**
         * The cast only widens the element type for reading, since every element is a
         * ScalingInterval. The caller's list is stored itself rather than copied, and the proxy
         * keeps that same list.
         */
        @SuppressWarnings("unchecked")
        public Builder scalingSteps(List<? extends ScalingInterval> scalingSteps) {
            this.scalingSteps = (List<ScalingInterval>) scalingSteps;
            return this;
        }

        public Builder maxCapacity(Number maxCapacity) {
            this.maxCapacity = maxCapacity;
            return this;
        }

        public Builder minCapacity(Number minCapacity) {
            this.minCapacity = minCapacity;
            return this;
        }

        @Override
        public MetricScalingProps build() {
            return new Jsii$Proxy(this);
        }
    }

    final class Jsii$Proxy extends JsiiObject implements MetricScalingProps {
        private final IMetric metric;
        private final List<ScalingInterval> scalingSteps;
        private final Number maxCapacity;
        private final Number minCapacity;

        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.metric = Kernel.get(this, "metric", NativeType.forClass(IMetric.class));
            // listOf asks the kernel to convert each element of the list to a ScalingInterval.
            this.scalingSteps = Kernel.get(this, "scalingSteps", NativeType.listOf(NativeType.forClass(ScalingInterval.class)));
            this.maxCapacity = Kernel.get(this, "maxCapacity", NativeType.forClass(Number.class));
            this.minCapacity = Kernel.get(this, "minCapacity", NativeType.forClass(Number.class));
        }

        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // The checks run in the order metric, scalingSteps, maxCapacity. For example, a
            // builder missing both metric and maxCapacity fails with "metric is required".
            this.metric = Objects.requireNonNull(builder.metric, "metric is required");
            this.scalingSteps = Objects.requireNonNull(builder.scalingSteps, "scalingSteps is required");
            this.maxCapacity = Objects.requireNonNull(builder.maxCapacity, "maxCapacity is required");
            this.minCapacity = builder.minCapacity;
        }

        @Override
        public final IMetric getMetric() {
            return this.metric;
        }

        @Override
        public final List<ScalingInterval> getScalingSteps() {
            return this.scalingSteps;
        }

        @Override
        public final Number getMaxCapacity() {
            return this.maxCapacity;
        }

        @Override
        public final Number getMinCapacity() {
            return this.minCapacity;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            // Required fields are always written, and minCapacity is written only when present, so
            // an omitted minimum reaches the kernel as absent rather than null.
            data.set("metric", om.valueToTree(this.getMetric()));
            data.set("scalingSteps", om.valueToTree(this.getScalingSteps()));
            data.set("maxCapacity", om.valueToTree(this.getMaxCapacity()));
            if (this.getMinCapacity() != null) {
                data.set("minCapacity", om.valueToTree(this.getMinCapacity()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.MetricScalingProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final MetricScalingProps.Jsii$Proxy that = (MetricScalingProps.Jsii$Proxy) o;

            // Required fields call equals directly; only the optional minCapacity needs the
            // null-safe form.
            if (!metric.equals(that.metric)) return false;
            if (!scalingSteps.equals(that.scalingSteps)) return false;
            // Number subclasses also compare by type. For example, an Integer 6 does not equal a
            // Double 6.0, so two structs built with 6 and 6.0 are unequal.
            if (!maxCapacity.equals(that.maxCapacity)) return false;
            return this.minCapacity != null ? this.minCapacity.equals(that.minCapacity) : that.minCapacity == null;
        }

        @Override
        public final int hashCode() {
            // The hash folds the fields in the same order that equals checks them, with a null
            // minCapacity counting as 0.
            int result = this.metric.hashCode();
            result = 31 * result + this.scalingSteps.hashCode();
            result = 31 * result + this.maxCapacity.hashCode();
            result = 31 * result + (this.minCapacity != null ? this.minCapacity.hashCode() : 0);
            return result;
        }
    }
}
