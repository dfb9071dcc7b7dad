import * as cdk from 'aws-cdk-lib';
import * as cxapi from 'aws-cdk-lib/cx-api';
import * as pipelines from 'aws-cdk-lib/pipelines';

/**
 * Where the pipeline takes the app's source from.
 */
export interface Configuration {
  /** GitHub repository, as `owner/name`, that the pipeline builds from. */
  readonly repository?: string;
  /** Branch of that repository; `main` when not given. */
  readonly branch?: string;
}

/**
 * Customized CDK App that includes a reference to configuration.
 */
export class App extends cdk.App {
  /** The App that was constructed last. */
  public static instance: App;

  public configuration: Configuration = {};
  public readonly network: cdk.Stack;
  public readonly staging: cdk.Stack;
  public readonly production: cdk.Stack;

  private readonly stages = new Map<string, cdk.Stage>();
  private readonly deployed = new Set<cdk.Stage>();
  private codePipeline?: pipelines.CodePipeline;

  constructor() {
    super();
    App.instance = this;
    this.network = this.stack('network');
    this.staging = this.stack('staging');
    this.production = this.stack('production');
  }

  /** The pipeline that deploys the registered stages, made on first use. */
  public get pipeline(): pipelines.CodePipeline {
    if (!this.codePipeline) {
      const repository = this.configuration.repository;
      if (!repository) {
        throw new Error('configuration.repository is required for the pipeline');
      }
      this.codePipeline = new pipelines.CodePipeline(this.stack('pipeline'), 'Pipeline', {
        synth: new pipelines.ShellStep('Synth', {
          input: pipelines.CodePipelineSource.gitHub(repository, this.configuration.branch ?? 'main'),
          commands: ['npm install -g aws-cdk', 'cdk synth'],
        }),
      });
    }
    return this.codePipeline;
  }

  /** A new stack in this app, in the account and region of the CDK CLI's profile. */
  public stack(name: string): cdk.Stack {
    return new cdk.Stack(this, name, {
      env: { account: process.env.CDK_DEFAULT_ACCOUNT, region: process.env.CDK_DEFAULT_REGION },
    });
  }

  /** The app's stack with that id. */
  public getStack(name: string): cdk.Stack {
    const child = this.node.tryFindChild(name);
    if (!child || !cdk.Stack.isStack(child)) {
      throw new Error(`No stack named ${name}`);
    }
    return child;
  }

  /** Registers a stage under a name, a new one when none is given. */
  public stage(name: string, stage?: cdk.Stage): cdk.Stage {
    const registered = stage ?? new cdk.Stage(this, name);
    this.stages.set(name, registered);
    return registered;
  }

  /** The stage registered under that name. */
  public getStage(name: string): cdk.Stage {
    const stage = this.stages.get(name);
    if (!stage) {
      throw new Error(`No stage named ${name}`);
    }
    return stage;
  }

  /** Adds the registered stages to the pipeline, then synthesizes. */
  public synth(options?: cdk.StageSynthesisOptions): cxapi.CloudAssembly {
    for (const stage of this.stages.values()) {
      if (!this.deployed.has(stage)) {
        this.pipeline.addStage(stage);
        this.deployed.add(stage);
      }
    }
    return super.synth(options);
  }
}
