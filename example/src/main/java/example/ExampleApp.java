/*
 * Describes a site to be synthesized: a production web service built from a Dockerfile, with
 * alarms, CPU step scaling and a nightly capacity schedule, plus a beta stage holding a second
 * service that the App's pipeline deploys. The repository is set before any stage is added because
 * the pipeline built at synth reads it. Synth then writes the cloud assembly and prints its
 * directory.
 */
package example;

import java.util.List;

import qualerel.aws.runtime.App;
import qualerel.aws.runtime.Configuration;
import qualerel.aws.runtime.MetricScalingProps;
import qualerel.aws.runtime.ScheduleScalingProps;
import qualerel.aws.runtime.WebService;
import qualerel.aws.runtime.WebServiceAlarmProps;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.cxapi.CloudAssembly;
import software.amazon.awscdk.services.applicationautoscaling.CronOptions;
import software.amazon.awscdk.services.applicationautoscaling.ScalingInterval;
import software.amazon.awscdk.services.applicationautoscaling.Schedule;

/**
 * A web site on Fargate in production, with alarms and scaling, and a beta stage that the pipeline deploys.
 */
public final class ExampleApp {
    public static void main(final String[] args) {
        App app = new App();
        // Without a repository getPipeline throws, and once beta is registered synth goes on to
        // build that pipeline, so this call has to come before synth.
        app.setConfiguration(Configuration.builder().repository("qualerel/example-site").build());

        WebService web = WebService.Builder.create(app.getProduction(), "Web")
                .dockerfile("web/Dockerfile").port(80).desiredCount(2).healthCheckPath("/").build();
        web.alarms(WebServiceAlarmProps.builder().email(List.of("ops@example.com")).build());
        // Below 20 percent CPU one task is removed and at 70 or above two are added, with no
        // change in between. As the first scaling call, it also fixes the task count's range at 2
        // to 8, matching the desired count of 2.
        web.scaleOnMetric(MetricScalingProps.builder()
                .metric(web.getFargateService().getService().metricCpuUtilization())
                .scalingSteps(List.of(ScalingInterval.builder().upper(20).change(-1).build(),
                        ScalingInterval.builder().lower(70).change(2).build()))
                .minCapacity(2).maxCapacity(8).build());
        // Every day at hour 22, minute 0, the range becomes 1 to 2. It acts on the same task count
        // that the metric scaling made.
        web.scaleOnSchedule(ScheduleScalingProps.builder()
                .schedule(Schedule.cron(CronOptions.builder().hour("22").minute("0").build()))
                .minCapacity(1).maxCapacity(2).build());

        // Placed in the beta stage, this stack is deployed by the pipeline as beta-Site, following
        // the stage-name-plus-stack-id form that AppTest checks.
        WebService.Builder.create(new Stack(app.stage("beta"), "Site"), "Web").dockerfile("web/Dockerfile").port(80).build();

        CloudAssembly assembly = app.synth();
        System.out.println("Cloud assembly written to " + assembly.getDirectory());
    }
}
