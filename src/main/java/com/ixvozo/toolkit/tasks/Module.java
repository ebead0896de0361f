package com.ixvozo.toolkit.tasks;

/**
 * A server task of a Feature: Feature.setTaskTypes hands over the task classes (the comm module's
 * requests, com.ixvozo.toolkit.comm.Module) the feature needs run.
 */
public abstract class Module {
}
