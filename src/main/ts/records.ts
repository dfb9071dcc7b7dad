/**
 * Properties for an A record, for an IP version 4 address.
 */
export interface ARecordProps {
  /** Name of the record. */
  readonly name: string;
  /** IP address. */
  readonly targetIP: string;
  /** Time to live. */
  readonly ttl?: number;
}

/**
 * Properties for AAAA record, for an IP version 6 address.
 */
export interface AaaaRecordProps extends ARecordProps {}

/**
 * Properties for CName record.
 */
export interface CNameRecordProps {
  /** Name of the record. */
  readonly name: string;
  /** Target. */
  readonly target: string;
  /** Time to live. */
  readonly ttl?: number;
}
