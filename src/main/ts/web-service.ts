import * as path from 'path';
import * as cdk from 'aws-cdk-lib';
import * as appscaling from 'aws-cdk-lib/aws-applicationautoscaling';
import * as chatbot from 'aws-cdk-lib/aws-chatbot';
import * as cloudwatch from 'aws-cdk-lib/aws-cloudwatch';
import * as actions from 'aws-cdk-lib/aws-cloudwatch-actions';
import * as ecs from 'aws-cdk-lib/aws-ecs';
import * as ecsPatterns from 'aws-cdk-lib/aws-ecs-patterns';
import * as elbv2 from 'aws-cdk-lib/aws-elasticloadbalancingv2';
import * as route53 from 'aws-cdk-lib/aws-route53';
import * as sns from 'aws-cdk-lib/aws-sns';
import * as subscriptions from 'aws-cdk-lib/aws-sns-subscriptions';
import { Construct } from 'constructs';

/**
 * Struct for constructing WebService.
 */
export interface WebServiceProps {
  /** Path of the Dockerfile; its folder is the build context. */
  readonly dockerfile: string;
  /** CPU units of each task. */
  readonly cpu?: number;
  /** Memory of each task, in MiB. */
  readonly memory?: number;
  /** How many tasks run. */
  readonly desiredCount?: number;
  /** Port the container listens on. */
  readonly port?: number;
  /** Environment variables of the container. */
  readonly environment?: { [key: string]: string };
  /** Path of the load balancer's health check. */
  readonly healthCheckPath?: string;
  /** Hosted zone whose apex points at the load balancer. */
  readonly domain?: string;
}

/**
 * One alarm's settings.
 */
export interface AlarmConfiguration {
  /** Period in seconds; 300 when not given. */
  readonly duration?: number;
  /** false leaves the alarm out. */
  readonly enabled?: boolean;
  /** Replaces the alarm's default threshold. */
  readonly threshold?: number;
}

/**
 * A Slack channel that AWS Chatbot posts the alarms to.
 */
export interface SlackConfiguration {
  readonly workspaceId: string;
  readonly channelId: string;
}

/**
 * Where the alarms go, and which alarms there are.
 */
export interface WebServiceAlarmProps {
  readonly email?: string[];
  readonly sms?: string[];
  readonly slack?: SlackConfiguration;
  /** HTTP 400-499 response codes. */
  readonly http4xx?: AlarmConfiguration;
  /** HTTP 500-599 response codes. */
  readonly http5xx?: AlarmConfiguration;
  /** Connections rejected by the load balancer. */
  readonly rejected?: AlarmConfiguration;
  /** Response time above the threshold, in seconds. */
  readonly slow?: AlarmConfiguration;
}

/**
 * Step scaling on a metric.
 */
export interface MetricScalingProps {
  readonly metric: cloudwatch.IMetric;
  readonly scalingSteps: appscaling.ScalingInterval[];
  readonly maxCapacity: number;
  readonly minCapacity?: number;
}

/**
 * Capacities set at a schedule.
 */
export interface ScheduleScalingProps {
  readonly schedule: appscaling.Schedule;
  readonly maxCapacity: number;
  readonly minCapacity?: number;
}

/**
 * Runs a Dockerfile on Fargate behind a load balancer.
 */
export class WebService extends Construct {
  public fargateService: ecsPatterns.ApplicationLoadBalancedFargateService;

  private taskCount?: ecs.ScalableTaskCount;
  private calls = 0;

  constructor(scope: Construct, id: string, props: WebServiceProps) {
    super(scope, id);
    const domainZone = props.domain
      ? route53.HostedZone.fromLookup(this, 'Zone', { domainName: props.domain })
      : undefined;
    this.fargateService = new ecsPatterns.ApplicationLoadBalancedFargateService(this, 'Service', {
      cpu: props.cpu,
      memoryLimitMiB: props.memory,
      desiredCount: props.desiredCount,
      domainName: props.domain,
      domainZone,
      taskImageOptions: {
        image: ecs.ContainerImage.fromAsset(path.dirname(props.dockerfile), { file: path.basename(props.dockerfile) }),
        containerPort: props.port,
        environment: props.environment,
      },
    });
    if (props.healthCheckPath) {
      this.fargateService.targetGroup.configureHealthCheck({ path: props.healthCheckPath });
    }
  }

  /** One SNS topic with its subscriptions, and the load balancer's alarms on it. */
  public alarms(props: WebServiceAlarmProps = {}): void {
    const scope = new Construct(this, `Alarms${++this.calls}`);
    const topic = new sns.Topic(scope, 'Topic');
    for (const address of props.email ?? []) {
      topic.addSubscription(new subscriptions.EmailSubscription(address));
    }
    for (const number of props.sms ?? []) {
      topic.addSubscription(new subscriptions.SmsSubscription(number));
    }
    if (props.slack) {
      new chatbot.SlackChannelConfiguration(scope, 'Slack', {
        slackChannelConfigurationName: scope.node.addr,
        slackWorkspaceId: props.slack.workspaceId,
        slackChannelId: props.slack.channelId,
        notificationTopics: [topic],
      });
    }
    const metrics = this.fargateService.loadBalancer.metrics;
    const alarms: [string, AlarmConfiguration | undefined, number, (o: cloudwatch.MetricOptions) => cloudwatch.Metric][] = [
      ['Http4xx', props.http4xx, 10, (o) => metrics.httpCodeTarget(elbv2.HttpCodeTarget.TARGET_4XX_COUNT, o)],
      ['Http5xx', props.http5xx, 1, (o) => metrics.httpCodeTarget(elbv2.HttpCodeTarget.TARGET_5XX_COUNT, o)],
      ['Rejected', props.rejected, 1, (o) => metrics.rejectedConnectionCount(o)],
      ['Slow', props.slow, 1, (o) => metrics.targetResponseTime({ ...o, statistic: 'Average' })],
    ];
    for (const [id, config, threshold, metric] of alarms) {
      if (config?.enabled === false) {
        continue;
      }
      const alarm = metric({ statistic: 'Sum', period: cdk.Duration.seconds(config?.duration ?? 300) }).createAlarm(scope, id, {
        threshold: config?.threshold ?? threshold,
        evaluationPeriods: 1,
        comparisonOperator: cloudwatch.ComparisonOperator.GREATER_THAN_OR_EQUAL_TO_THRESHOLD,
      });
      alarm.addAlarmAction(new actions.SnsAction(topic));
    }
  }

  /** Step scaling of the task count on a metric. */
  public scaleOnMetric(props: MetricScalingProps): void {
    this.scaling(props).scaleOnMetric(`Metric${++this.calls}`, { metric: props.metric, scalingSteps: props.scalingSteps });
  }

  /** A scheduled action that sets the task count's capacities. */
  public scaleOnSchedule(props: ScheduleScalingProps): void {
    this.scaling(props).scaleOnSchedule(`Schedule${++this.calls}`, {
      schedule: props.schedule,
      minCapacity: props.minCapacity,
      maxCapacity: props.maxCapacity,
    });
  }

  private scaling(props: { minCapacity?: number; maxCapacity: number }): ecs.ScalableTaskCount {
    this.taskCount ??= this.fargateService.service.autoScaleTaskCount({
      minCapacity: props.minCapacity ?? 1,
      maxCapacity: props.maxCapacity,
    });
    return this.taskCount;
  }
}
