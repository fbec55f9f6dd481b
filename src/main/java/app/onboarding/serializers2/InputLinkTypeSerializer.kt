package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer

// A subtask input's link is written as its id string.
val InputLinkTypeSerializer: KSerializer<InputLinkType> = InputLinkType.serializer()
