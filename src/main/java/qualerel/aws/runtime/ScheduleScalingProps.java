/*
 * Describes a scheduled change to a web service's task-count range as a jsii struct: when it
 * happens, a required maximum and an optional minimum. The Builder collects values, and build()
 * makes a proxy that rejects a missing schedule or maxCapacity. A proxy from a kernel reference
 * reads the three fields through the kernel instead. $jsii$toJson omits minCapacity when unset,
 * and equals and hashCode compare the three fields by value.
 */
package qualerel.aws.runtime;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.awscdk.services.applicationautoscaling.Schedule;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * Capacities of a WebService's task count set at a schedule; minCapacity is the only optional
 * field.
 */
@Jsii(module = $Module.class, fqn = "@qualerel/aws-runtime.ScheduleScalingProps")
@Jsii.Proxy(ScheduleScalingProps.Jsii$Proxy.class)
public interface ScheduleScalingProps extends JsiiSerializable {
    /**
     * WebServiceTest shows a cron at hour 8, minute 0 rendered as cron(0 8 * * ? *).
     */
    @NotNull Schedule getSchedule();

    @NotNull Number getMaxCapacity();

    /**
     * When this is left null, the scheduled action sets only the maximum. In WebServiceTest,
     * maxCapacity 3 alone yields a ScalableTargetAction holding just MaxCapacity 3.
     */
    default @Nullable Number getMinCapacity() {
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    final class Builder implements software.amazon.jsii.Builder<ScheduleScalingProps> {
        Schedule schedule;
        Number maxCapacity;
        Number minCapacity;

        public Builder schedule(Schedule schedule) {
            this.schedule = schedule;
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
        public ScheduleScalingProps build() {
            return new Jsii$Proxy(this);
        }
    }

    final class Jsii$Proxy extends JsiiObject implements ScheduleScalingProps {
        private final Schedule schedule;
        private final Number maxCapacity;
        private final Number minCapacity;

        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            this.schedule = Kernel.get(this, "schedule", NativeType.forClass(Schedule.class));
            this.maxCapacity = Kernel.get(this, "maxCapacity", NativeType.forClass(Number.class));
            this.minCapacity = Kernel.get(this, "minCapacity", NativeType.forClass(Number.class));
        }

        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // The schedule is checked before maxCapacity, so a builder missing both fails with
            // "schedule is required".
            this.schedule = Objects.requireNonNull(builder.schedule, "schedule is required");
            this.maxCapacity = Objects.requireNonNull(builder.maxCapacity, "maxCapacity is required");
            this.minCapacity = builder.minCapacity;
        }

        @Override
        public final Schedule getSchedule() {
            return this.schedule;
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

            // The schedule and maximum are always written; the minimum is written only when set,
            // so the scheduled action leaves the minimum out.
            data.set("schedule", om.valueToTree(this.getSchedule()));
            data.set("maxCapacity", om.valueToTree(this.getMaxCapacity()));
            if (this.getMinCapacity() != null) {
                data.set("minCapacity", om.valueToTree(this.getMinCapacity()));
            }

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@qualerel/aws-runtime.ScheduleScalingProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final ScheduleScalingProps.Jsii$Proxy that = (ScheduleScalingProps.Jsii$Proxy) o;

            // Required fields call equals directly; minCapacity uses the null-safe form, so two
            // structs that both omit it compare equal.
            if (!schedule.equals(that.schedule)) return false;
            if (!maxCapacity.equals(that.maxCapacity)) return false;
            return this.minCapacity != null ? this.minCapacity.equals(that.minCapacity) : that.minCapacity == null;
        }

        @Override
        public final int hashCode() {
            // The hash is built with the 31 multiplier, in the same field order as equals, with a
            // null minimum counting as 0.
            int result = this.schedule.hashCode();
            result = 31 * result + this.maxCapacity.hashCode();
            result = 31 * result + (this.minCapacity != null ? this.minCapacity.hashCode() : 0);
            return result;
        }
    }
}
