export * from './app';
export * from './records';
export * from './web-service';
